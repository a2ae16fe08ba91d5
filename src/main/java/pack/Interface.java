/*
 * Builds a fixed-position Swing window that models a Maya abacus for lattice multiplication. It
 * uses a 5x6 grid of panels: the top row and right column take operand digits, the twelve inner
 * cells show split partial products, and the left column and bottom row show result digits.
 * Pressing a position's '+' opens a digit list, and choosing a digit stores it in the static
 * valueArray. When Calcola runs, Matrice reads that array through getBoxValue, and paint draws the
 * grid it computes. Much of the visibility switching depends on the screen width, which is read
 * once when the class loads.
 */
package pack;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class Interface extends JFrame{
	//COMPOSITI
		private static final long serialVersionUID = 1L;
		JPanel [][] griglia = new JPanel [5][6];
		JPanel elencoNumeri = new JPanel();
		JPanel descrizione = new JPanel();
		/**
		 * Indices 0..3 are top-row positions from thousands to units, and 4..6 are right-column
		 * positions from hundreds to units. The same indices are used by label, didascalia and
		 * valueArray.
		 */
		JButton [] plus = new JButton[7];
		JButton [] num = new JButton[10];
		JButton calcola, reset, chiudiDescr;
		JLabel [] numeroLabel = new JLabel [10];
		JLabel [] label = new JLabel [7];
		JLabel [] didascalia = new JLabel [7];
		JLabel [] risultato = new JLabel [7];
		/**
		 * Each of up, down and slash has one entry per inner cell, in row-major order, which is
		 * the order paint walks. up shows a product's tens digit and down its units digit.
		 */
		JLabel [] up = new JLabel [12];
		JLabel [] down = new JLabel [12];
		JLabel [] slash = new JLabel [12];
		/**
		 * Indices 0..2 are column 0, rows 1..3 (the highest result digits), and 3..6 are row 4,
		 * columns 1..4.
		 */
		JLabel [] risUnita = new JLabel [7];
		JLabel logo, descrizioneText;
		Icon [] numero = new Icon[10];
		Icon icon = new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/Slash.png")).getImage().getScaledInstance(130, 100, 0));
		Icon logoo = new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/maya.jpg")).getImage().getScaledInstance(130, 130, 0));		
		/**
		 * Static, so it is shared by every window and read by getBoxValue without an instance. A
		 * position never given a digit stays 0.
		 */
		static int valueArray[] = new int[7];
		Matrice matrix;
		Border border = BorderFactory.createLineBorder(Color.BLACK, 2);
		Font f = new Font("verdana",Font.PLAIN,18);
		Font italic = new Font("verdana",Font.ITALIC,14);
		/**
		 * Read once at class load. The thresholds 1000, 1024 and 1300 below switch the layout for
		 * narrow screens.
		 */
		static int larghezza = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	
	//COSTRUTTORE
		
		public Interface (){
			int y, k, n, l, s, xSpace, ySpace;
			y=50; k=0;n=10;l=0;s=0;xSpace=160;ySpace=110;
			setLayout(null);
			getContentPane().setBackground(Color.WHITE);
		
			logo=new JLabel(logoo);
			logo.setBounds(15, 15, 130, 130);
			add(logo);
			
			descrizione.setLayout(null);
			// Measured from the right edge: on a 1200-pixel screen, x = 1200 - 480 = 720.
			descrizione.setBounds(larghezza-(int)(larghezza/2.5), 20, 320, 580);
			descrizione.setBackground(Color.WHITE);
			add(descrizione);
			
			descrizioneText=new JLabel("<html><b>MOLTIPLICAZIONE SU ABACO MAYA</b><br><br>Inserisci sull' abaco Maya i 2 valori da moltiplicare.<br>Puoi moltiplicare un valore intero di max 4 cifre (max 9999) per un altro valore intero di max 3 cifre(max 999).<br><br>Gli operandi sono rispettivamente disposti sul lato orizzontale in alto e su quello verticale a destra (la significativit\u00e0 delle posizioni cresce progressivamente verso l'alto e verso sinistra).<br><br>Clicca sul tasto '+' per inserire la cifra nella posizione corretta.<br>Dopo aver inserito tutte le cifre procedi con il calcolo.<br><br><br><br><br>"
					+ "Per una descrizione pi\u00f9 dettagliata \u00e8 possibile consultare la 'User guide'<br><br><br><br><br></html>");
			descrizioneText.setBounds(10, 0, 300, 600);
			descrizioneText.setFont(italic);
			descrizione.add(descrizioneText); 
		
			// x restarts at 0 on each row and y starts at 50 and grows by 100, so cell [i][j] sits
			// at (130*j, 50+100*i).
			for (int i=0; i<griglia.length; i++){
				int x=0;
		
				for (int j=0; j<griglia[0].length; j++){		
					griglia[i][j]=new JPanel();
					griglia[i][j].setLayout(null);
					
					// Inner cells, rows 1..3 and columns 1..4, get the up/down labels and a
					// diagonal slash that stays hidden until Calcola.
					if((i!=0 && i!=griglia.length-1) && (j!=0 && j!=griglia[0].length-1)) {
						up[l]=new JLabel();
						up[l].setBounds(5, 5, 60, 45);
						griglia[i][j].add(up[l]);
						
						down[l]=new JLabel();
						down[l].setBounds(70, 50, 60, 45);
						griglia[i][j].add(down[l]);
					
						slash[l]=new JLabel(icon);
						slash[l].setBounds(0, 0, 130, 100);
						slash[l].setVisible(false);
						griglia[i][j].add(slash[l]);
						l++;
					
						griglia[i][j].setBorder(border);
					}
					
					else if((i==0 && j==0) || (i==0 && j==griglia[0].length-1) || (i==griglia.length-1 && j==0) || (i==griglia.length-1 && j==griglia[0].length-1)){}
					
					else if((i==0 && j!=0 && j!=griglia[0].length-1) || ((j==griglia[0].length-1) && (i!=0 && i!=griglia.length-1 ))  ) {
						// Cells are reached row-major, so k runs 0..3 across the top row and then
						// 4..6 down the right column. That index is also the button's action
						// command.
						plus[k]=new JButton("+");
						plus[k].setActionCommand(""+k);
						plus[k].setBounds(40, 30,70, 40);
						plus[k].setBackground(Color.GREEN);
						plus[k].setFont(f);
						griglia[i][j].add(plus[k]);
						//con risoluzione orizzontale ridotta nasconde i bottoni delle posizioni 2 e 3
						if((k==2 || k==3) && larghezza<=1000){
							plus[k].setVisible(false);						
						}
						
						// The label shares the cell and takes the button's place once a digit is
						// chosen.
						label[k]=new JLabel();
						label[k].setBounds(20, 5, 140, 90);
						label[k].setVisible(false);
						griglia[i][j].add(label[k]);
						
						k++;						
					}
			
					else {
						// This branch covers column 0, rows 1..3, and row 4, columns 1..4, which
						// get s = 0..2 and 3..6 respectively.
						risUnita[s]=new JLabel();
						risUnita[s].setBounds(20, 25, 110, 35);
						griglia[i][j].add(risUnita[s]);
					
						s++;
					}
					griglia[i][j].setBounds(x, y, 130, 100);
					griglia[i][j].setOpaque(false);
					add(griglia[i][j]);	
					x +=130;
				}
				y +=100;
			}	
		
			//aggiunge le etichette esplicative delle prime 4 colonne
			for(int i=0; i<4; i++){
				int num=0;
				switch(i){
					case 0: num=1000; break;
					case 1: num=100; break;
					case 2: num=10; break;
					case 3: num=1; break;
				}
				didascalia[i]=new JLabel("N x "+num+"(10^"+(3-i)+")");
				didascalia[i].setBounds(xSpace, 10, 140, 90);
				didascalia[i].setFont(italic);
				add(didascalia[i]);
				xSpace+=130;
			}
		
			//aggiunge le etichette esplicative delle ultime 3 righe
			for(int i=4; i<7; i++){
				int num=0;
				switch(i){
					case 4: num=100; break;
					case 5: num=10; break;
					case 6: num=1; break;
				}
				// (6-i) gives exponents 2, 1 and 0 for the right-column rows, placed at y = 110,
				// 210 and 310.
				didascalia[i]=new JLabel("N x "+num+"(10^"+(6-i)+")");
				didascalia[i].setBounds(680, ySpace, 140, 90);
				didascalia[i].setFont(italic);
				add(didascalia[i]);			
				ySpace+=100;
			}
		
			elencoNumeri.setLayout(null);
			// On a 1200-pixel screen, x = 1200 - (int)428.57 = 772.
			elencoNumeri.setBounds(larghezza-(int)(larghezza/2.8), 0, 320, 580);
			if(larghezza<=1024)
				elencoNumeri.setBackground(Color.CYAN);
			else elencoNumeri.setBackground(Color.WHITE);
			elencoNumeri.setVisible(false);
			
			// Each digit image and its button step down 55 pixels from y = 10. The button's
			// command is 'n' followed by the digit, which the listener's last branch parses.
			for(int i=0; i<numero.length; i++){
				numero[i]= new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/"+i+".jpg")).getImage().getScaledInstance(80, 50, 0));
				numeroLabel[i]=new JLabel(numero[i]);
				numeroLabel[i].setBounds(5, n, 100, 50);
				elencoNumeri.add(numeroLabel[i]);

				num[i]=new JButton(i+"");
				num[i].setActionCommand("n"+i);
				num[i].setBounds(110, n+10, 80, 30);
				num[i].setBackground(Color.YELLOW);
				num[i].setFont(f);
				elencoNumeri.add(num[i]);
				n +=55;
			}	
			add(elencoNumeri);
			
			// On screens up to 1024 wide, the description gets a close button and the right-column
			// '+' buttons and captions start hidden. The chiudiD branch shows them again.
			if(larghezza<=1024){
				chiudiDescr=new JButton("chiudi descrizione");
				chiudiDescr.setActionCommand("chiudiD");
				chiudiDescr.setBackground(Color.GRAY);
				chiudiDescr.setFont(f);
				chiudiDescr.setBounds(60, 490, 200, 30);
				descrizione.add(chiudiDescr);
				
				descrizione.setBackground(Color.YELLOW);
				for(int i=4; i<7; i++){
					plus[i].setVisible(false);
					didascalia[i].setVisible(false);	
				}
			}
			// On screens up to 1024 wide, Calcola stays hidden until a digit is chosen or the
			// description is closed.
			calcola=new JButton("Calcola");
			calcola.setBounds(470, 500, 300, 40);
			if(larghezza<=1024)
				calcola.setVisible(false);
			calcola.setBackground(Color.GREEN);
			calcola.setFont(f);
			add(calcola);
			
			reset=new JButton("Reset");
			reset.setBounds(200,510,200,30);
			reset.setBackground(Color.GRAY);
			reset.setFont(f);
			add(reset);
			
			// One listener serves every active button and tells them apart by action command. Its
			// buttonClicked field keeps its value between clicks.
			event e = new event();
			
			for(int j=0; j<plus.length; j++)
				plus[j].addActionListener(e);
			
			for(int j=0; j<num.length; j++)
				num[j].addActionListener(e);
			
			calcola.addActionListener(e);
			reset.addActionListener(e);
			// chiudiDescr is only created on these screens, so it only gets a listener here.
			if(larghezza<=1024)
				chiudiDescr.addActionListener(e);
		}
	
	//CLASSE INTERNA PER LA GESTIONE DEI BOTTONI *ATTIVI*
		public class event implements ActionListener{	
			
			/**
			 * Index of the position whose '+' was pressed last. It starts at 0, so the first press
			 * recolours plus[0] green before recording the new index.
			 */
			int buttonClicked;
		
			@Override
			public void actionPerformed(ActionEvent e) {
				String op=e.getActionCommand();
				//event listener per il bottone premuto
				if(op.charAt(0)!='n' && op.length() <=2) {
					// The previous selection is turned back to green before the new index is
					// recorded and highlighted red.
					plus[buttonClicked].setBackground(Color.GREEN);
					elencoNumeri.setVisible(true);
					buttonClicked=Integer.parseInt(op);
					plus[buttonClicked].setBackground(Color.RED);
					descrizione.setVisible(false);
					if(larghezza<=1024){
						for(int i=4; i<7; i++){
							plus[i].setVisible(false);
							didascalia[i].setVisible(false);		
							// Setting the size to 0x0 hides an already chosen digit without
							// clearing its icon. The digit branch later restores the label to
							// 140x90.
							label[i].setSize(0, 0);								
						}
						if(larghezza<=1000){
							// On screens up to 1000 wide, the column-4 inner cells and the
							// thousands/units captions are hidden while a digit is being chosen.
							griglia[1][4].setVisible(false);
							griglia[2][4].setVisible(false);
							griglia[3][4].setVisible(false);
							calcola.setVisible(false);
							plus[2].setVisible(false);
							plus[3].setVisible(false);	
							didascalia[3].setVisible(false);
							label[3].setSize(0, 0);
						}						
					}
					calcola.setVisible(false);
				}
			
				//event listener per il bottone Calcola
				else if(op.equals("Calcola")){
					// After this loop all twelve slashes are visible. Each pass builds a Matrice
					// from valueArray, computes it and repaints.
					for(int l=0; l<slash.length; l++){
						slash[l].setVisible(true);
					
						matrix = new Matrice();
							
						// Row 0 and column 5 must both be loaded before calcola reads them.
						matrix.inserisci(griglia, 0);
						matrix.inserisci(griglia, 1);
						
						matrix.calcola();
						
						paint(matrix.getMatrix());
						
						// Positions left at 0 are shown with a 0 image so the operands read fully.
						// On narrow screens, labels shrunk to 0x0 during selection are first given
						// a size again.
						for(int i=0; i<valueArray.length; i++){
							if(valueArray[i]==0){
								if(larghezza<=1024 && (i>=4 || (i==3 && larghezza<=1000))) label[i].setSize(130, 100);
								label[i].setVisible(true);				
								label[i].setIcon(new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/0.jpg")).getImage().getScaledInstance(110, 70, 0)));
								plus[i].setVisible(false);
							}
						}	
					}
				calcola.setVisible(false);
				}
				
				else if(op.equals("Reset")){
					// valueArray is static, so it is zeroed here; otherwise the new window's
					// Calcola would reuse the old digits.
					dispose();
					for(int i=0; i<valueArray.length; i++){
						valueArray[i]=0;
					}
					// The replacement window always gets 1200x650 at (80, 50), whereas main sizes
					// by screen width.
					Interface finestra = new Interface();
					finestra.setDefaultCloseOperation(Interface.EXIT_ON_CLOSE);
					finestra.setTitle("Maya");
					finestra.setVisible(true);
					finestra.setBounds(80, 50, 1200, 650);
				}
				
				else if(op.equals("chiudiD")){
					// Closing the description brings back Calcola and every '+' button that starts
					// hidden on narrow screens.
					descrizione.setVisible(false);
					calcola.setVisible(true);
					for(int i=4; i<7; i++){
						plus[i].setVisible(true);
						didascalia[i].setVisible(true);						
					}	
					plus[2].setVisible(true);
					plus[3].setVisible(true);
				}
			
				//event listener per il bottone con il numero nel riquadro per selezionarlo
				else {
					// op is 'n' followed by one digit. That digit chooses the image and is stored
					// for the selected position.
					plus[buttonClicked].setVisible(false);
					label[buttonClicked].setIcon(new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/"+Integer.parseInt(op.substring(1, 2))+".jpg")).getImage().getScaledInstance(110, 70, 0)));				
					label[buttonClicked].setVisible(true);
					valueArray[buttonClicked]=Integer.parseInt(op.charAt(1)+"");
					
					elencoNumeri.setVisible(false);
					// On narrow screens, each hidden control is shown again: '+' only where no
					// digit has been chosen yet, and chosen labels are restored to 140x90. Wider
					// screens bring back the description panel instead.
					if (larghezza<=1024)
					{
						for(int i=4; i<7; i++){				
							if(!label[i].isVisible())
								plus[i].setVisible(true);
							else label[i].setSize(140, 90);
							didascalia[i].setVisible(true);	
						}	
						if(larghezza<=1000){
							griglia[1][4].setVisible(true);
							griglia[2][4].setVisible(true);
							griglia[3][4].setVisible(true);
							calcola.setVisible(true);
							didascalia[3].setVisible(true);
							if(!label[3].isVisible())
								plus[3].setVisible(true);
							else  label[3].setSize(140, 90);
							if(!label[2].isVisible())
								plus[2].setVisible(true);
							else label[2].setSize(140, 90);	
						}				
					}			
					else descrizione.setVisible(true);
					calcola.setVisible(true);
				}		
			}
		}
		
	//==================================================================================================================	
			//METODO DI SUPPORTO PER ASSOCIARE A OGNI PANNELLO DELLA FINESTRA IL VALORE SELEZIONATO
			public static int getBoxValue(int index){
			// The index follows the plus numbering: 0..3 for the top operand and 4..6 for the
			// right operand. Matrice.inserisci reads it this way.
			return valueArray[index];
			}	
	//==================================================================================================================		
			
			//METODO PER IL DISEGNO DEL RISULTATO CONTENUTO NELLA MATRICE 'MATRIX'

			private void paint(Elemento[][] matrice){
			
				// n walks the twelve inner cells row-major, matching how up and down were created,
				// so cell [i][j] maps to index (i-1)*4+(j-1). A zero digit leaves that label's
				// icon unchanged.
				int n=0;
			
				for(int i=1; i<4; i++)
					for(int j=1; j<5; j++){
					
						if(matrice[i][j].getValue()!=0)
							down[n].setIcon(new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/"+matrice[i][j].getValue()+".jpg")).getImage().getScaledInstance(58, 37, 0)));
					
						if(matrice[i][j].getRip()!=0)
							up[n].setIcon(new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/"+matrice[i][j].getRip()+".jpg")).getImage().getScaledInstance(58, 37, 0)));
						n++;
					}	
			
			//aggiorno le etichette del risultato nei riquadri a disposizione (sottoscritte dalle rispettive unità)
				n=0;
				// Result digits fill risUnita in creation order, from [1][0] (the highest digit)
				// down to [4][4] (the units). Unlike the inner cells, zeros are drawn here.
				for(int i=1; i<4; i++){
					risUnita[n].setIcon(new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/"+matrice[i][0].getUnita()+".jpg")).getImage().getScaledInstance(58, 37, 0)));
					n++;
				}	
				for(int j=1; j<5; j++){
					risUnita[n].setIcon(new ImageIcon( new ImageIcon(getClass().getResource("/pack/img/"+matrice[4][j].getUnita()+".jpg")).getImage().getScaledInstance(58, 37, 0)));
					n++;
				}
			}
	
	//==================================================================================================================		
			public static void main(String[] args){
				Interface finestra = new Interface();
				finestra.setDefaultCloseOperation(Interface.EXIT_ON_CLOSE);
				finestra.setTitle("Maya");
				finestra.setVisible(true);
				// Screens up to 1000 wide get the full width at height 580 from the origin.
				// Screens up to 1300 get the full width at (80, 50), and larger screens get
				// 1200x650.
				if(larghezza<=1000)
					finestra.setBounds(0, 0, larghezza, 580);
				else if(larghezza<=1300)
					finestra.setBounds(80, 50, larghezza, 650);
				else finestra.setBounds(80, 50, 1200, 650);
		}		
}
